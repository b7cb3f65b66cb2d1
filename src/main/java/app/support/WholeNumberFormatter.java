/*
 * Renders chart values rounded to whole numbers, so 2.6 shows as 3.
 */
package app.support;

import chartformat.ValueFormatter;

public final class WholeNumberFormatter extends ValueFormatter {
   @Override
   public final String getFormattedValue(float value) {
      return String.format("%.0f", value);
   }
}
