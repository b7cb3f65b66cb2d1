package support;

/**
 * The profile being entered on InformationActivity. age, weight and height hold "false" until a
 * value is picked; gender is true for male.
 */
public final class UserInfo {
    public String age;
    public String weight;
    public String height;
    public boolean heart;
    public boolean breastfeeding;
    public boolean thyroidHigh;
    public boolean thyroidLow;
    public boolean gender;
}
