package app.support;

public final class WholeNumberFormatter extends g2.d_2 {
   @Override
   public final String a(float value) {
      // Rounds half up with no decimals (2.5 → "3"), using the default locale.
      return String.format("%.0f", Float.valueOf(value));
   }
}
