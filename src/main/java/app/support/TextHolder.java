/*
 * Wraps a single string in an immutable holder object.
 */
package app.support;

public final class TextHolder {
   public final String text;

   public TextHolder(String text) {
      this.text = text;
   }
}
