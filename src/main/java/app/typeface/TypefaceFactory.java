/*
 * Builds Android Typeface objects for API 29 and later, either from font resources or from font
 * files opened through a content provider, by overriding the androidx compat implementation. Each
 * builder path loads Font objects, collects them into one FontFamily, then uses findBestFont with
 * styleDistance to choose the member closest to the requested bold and italic bits, and gives that
 * member's style to the result. Fonts that fail with IOException are skipped. Any other exception,
 * or having no loadable font, makes the method return null. The stream and best-info entry points
 * always throw.
 */
package app.typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.core.graphics.TypefaceCompatApi29Impl;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import android.os.CancellationSignal;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceFactory extends TypefaceCompatApi29Impl {

    /**
     * The int argument is ignored, and the object holds no state.
     */
    public TypefaceFactory(int v) {
    }

    @Override
    public final FontInfo findBestInfo(FontInfo[] fonts, int style) {
        // Font choice is done through findBestFont, so this entry point throws on every call.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyFilesResourceEntry entries, Resources resources, int style) {
        try {
            FontFileResourceEntry[] fontFileEntries = entries.getEntries();
            FontFamily.Builder fontFamilyBuilder = null;
            // Each entry supplies its own weight, italic flag, collection index and variation
            // settings, which are copied onto its Font.
            for (FontFileResourceEntry fontFileEntry : fontFileEntries) {
                // An IOException drops only this entry, and the loop goes on with the rest.
                try {
                    Font font = new Font.Builder(resources, fontFileEntry.getResourceId())
                            .setWeight(fontFileEntry.getWeight()).setSlant(fontFileEntry.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontFileEntry.getTtcIndex())
                            .setFontVariationSettings(fontFileEntry.getVariationSettings()).build();
                    // The first loaded font starts the family because FontFamily.Builder takes one
                    // font in its constructor.
                    if (fontFamilyBuilder == null) {
                        fontFamilyBuilder = new FontFamily.Builder(font);
                    } else {
                        fontFamilyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                }
            }
            // No entry could be loaded, so there is no family to build.
            if (fontFamilyBuilder == null) return null;
            FontFamily fontFamily = fontFamilyBuilder.build();
            Font bestFont = findBestFont(fontFamily, style);
            // The Typeface takes the style of the chosen member, not the raw style argument. For
            // example, a bold request against a family of 400 and 700 upright fonts yields weight
            // 700.
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(bestFont.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontInfo[] entries, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder fontFamilyBuilder = null;
            for (FontInfo fontResultEntry : entries) {
                try {
                    // Opens each URI read-only with no cancellation signal; the cancellationSignal
                    // parameter is not passed on.
                    ParcelFileDescriptor fontResultEntryFileDescriptor = contentResolver.openFileDescriptor(fontResultEntry.getUri(), "r", null);
                    // A null descriptor skips this entry.
                    if (fontResultEntryFileDescriptor == null) {
                        if (fontResultEntryFileDescriptor == null) continue;
                    } else try {
                        final Font font = new Font.Builder(fontResultEntryFileDescriptor)
                                .setWeight(fontResultEntry.getWeight())
                                .setSlant(fontResultEntry.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                                .setTtcIndex(fontResultEntry.getTtcIndex()).build();
                        if (fontFamilyBuilder == null) {
                            fontFamilyBuilder = new FontFamily.Builder(font);
                        } else fontFamilyBuilder.addFont(font);
                    } catch (Throwable throwable) {
                        // Closes the descriptor before rethrowing and attaches a close failure as
                        // suppressed. Only IOException is checked here, so that rethrow is caught
                        // below and the entry skipped, while runtime errors reach the outer
                        // handler and return null.
                        try {
                            fontResultEntryFileDescriptor.close();
                        } catch (Throwable throwable2) {
                            throwable.addSuppressed(throwable2);
                        }
                        throw throwable;
                    }
                    // On success the descriptor is closed right after its Font is built.
                    fontResultEntryFileDescriptor.close();
                } catch (IOException e) {
                }
            }
            // Same selection as the resource path. A null builder means no URI could be opened and
            // read.
            if (fontFamilyBuilder != null) try {
                FontFamily fontFamily2 = fontFamilyBuilder.build();
                Font bestFont = findBestFont(fontFamily2, style);
                return new Typeface.CustomFallbackBuilder(fontFamily2).setStyle(bestFont.getStyle()).build();
            } catch (Exception e) {
                return null;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId, String name,
                            int style) {
        try {
            // Uses the font's own style; the name and style arguments are not consulted.
            Font font = new Font.Builder(resources, resourceId).build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    // Picks the font of the family whose style is closest to the requested Typeface style.
    public static Font findBestFont(FontFamily fontFamily, int style) {
        // Maps the Typeface style bits to a FontStyle: BOLD becomes weight 700 and ITALIC becomes
        // italic slant, otherwise weight 400 upright.
        FontStyle desiredStyle = new FontStyle(
                (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        Font bestFont = fontFamily.getFont(0);
        int bestDistance = styleDistance(desiredStyle, bestFont.getStyle());

        // The strict comparison keeps the earliest font on a tie. With BOLD|ITALIC, members 400
        // upright (3+2=5) and 700 upright (0+2=2) give the 700 font.
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font = fontFamily.getFont(i);
            int distance = styleDistance(desiredStyle, font.getStyle());
            if (distance < bestDistance) {
                bestFont = font;
                bestDistance = distance;
            }
        }
        return bestFont;
    }

    // Weight difference in steps of 100, plus 2 when the slant differs.
    public static int styleDistance(FontStyle desired, FontStyle actual) {
        // Integer division truncates, so weights 650 and 700 count as distance 0.
        int weightDiff = Math.abs(desired.getWeight() - actual.getWeight()) / 100;
        int slantDiff = desired.getSlant() == actual.getSlant() ? 0 : 2;
        return weightDiff + slantDiff;
    }
}
