/*
 * Plain holder for a user's ID, name and money, all stored as strings; @Keep stops shrinking tools
 * from removing or renaming its members.
 */
package com.evneno.challenge;

import androidx.annotation.Keep;

@Keep
public class TopUsers {
    private String ID;
    private String Name;
    private String Money;

    public String getID() {
        return ID;
    }

    public String getMoney() {
        return Money;
    }

    public String getName() {
        return Name;
    }

    public void setID(final String ID) {
        this.ID = ID;
    }

    public void setMoney(final String money) {
        Money = money;
    }

    public void setName(final String name) {
        Name = name;
    }
}
