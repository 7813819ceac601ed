package org.apache.commons.lang3;

/**
 * String helpers that treat null and empty input without throwing.
 */
public class StringUtils {

	/**
	 * Turns null into an empty string and returns any other input unchanged.
	 */
	public static String defaultString(final String str) {
		return defaultString(str, "");
	}

	/**
	 * Uses "..." as the marker and offset 0, so any cut comes at the end.
	 */
	public static String abbreviate(final String text, final int maxWidth) {
		// This inherits the width check, so any non-empty text with maxWidth below 4 throws.
		return abbreviate(text, "...", 0, maxWidth);
	}

	public static String defaultString(final String str, final String defaultStr) {
		// defaultStr is returned as given, even when it is null itself.
		return str == null ? defaultStr : str;
	}

	/**
	 * Abbreviates a String, putting the marker where text was cut off.
	 *
	 * @param str the String to abbreviate, may be null
	 * @param abbrevMarker the String used as replacement marker
	 * @param maxWidth maximum length of the result
	 * @return abbreviated String, <code>null</code> if null String input
	 * @throws IllegalArgumentException if the width is too small
	 */
	public static String abbreviate(final String str, final String abbrevMarker, final int maxWidth) {
		return abbreviate(str, abbrevMarker, 0, maxWidth);
	}

	/**
	 * Abbreviates a String, putting the marker where text was cut off; the text at the given
	 * offset is kept in the result.
	 *
	 * @param str the String to abbreviate, may be null
	 * @param abbrevMarker the String used as replacement marker
	 * @param offset left edge of source String
	 * @param maxWidth maximum length of the result
	 * @return abbreviated String, <code>null</code> if null String input
	 * @throws IllegalArgumentException if the width is too small
	 */
	public static String abbreviate(final String str, final String abbrevMarker, int offset, final int maxWidth) {
		// Null or empty text, or an empty marker, comes back unchanged and is never checked for
		// width.
		if (isEmpty(str) || isEmpty(abbrevMarker)) {
			return str;
		}
		// The room for the marker plus at least one kept character; with "..." this is 4.
		final int minAbbrevWidth = abbrevMarker.length() + 1;
		// The room for a marker on each side plus one character; with "..." this is 7.
		final int minAbbrevWidthOffset = abbrevMarker.length() + abbrevMarker.length() + 1;

		// This runs before the length test, so short text throws too: "ab" with width 3 throws
		// rather than being returned.
		if (maxWidth < minAbbrevWidth) {
			throw new IllegalArgumentException(String.format("Minimum abbreviation width is %d", minAbbrevWidth));
		}
		// Text that fits comes back unchanged, with no marker, whatever the offset.
		if (str.length() <= maxWidth) {
			return str;
		}
		if (offset > str.length()) {
			// The clamp keeps the substring calls below from going past the end.
			offset = str.length();
		}
		// Moves the offset left so the tail still fills the width; for length 20, width 10 and
		// "..." the offset is at most 13.
		if ((str.length() - offset) < (maxWidth - abbrevMarker.length())) {
			offset = str.length() - (maxWidth - abbrevMarker.length());
		}
		// Offsets near the start are treated as zero and the text is cut only at the end.
		if (offset <= minAbbrevWidth) {
			// For "abcdefghijklmnopqrst" and width 10 this gives "abcdefg...".
			return str.substring(0, maxWidth - abbrevMarker.length()) + abbrevMarker;
		}
		// This check is reached only when the offset is past minAbbrevWidth. A width of 4 to 6 can
		// pass with an offset near the start yet throw here.
		if (maxWidth < minAbbrevWidthOffset) {
			throw new IllegalArgumentException(String.format("Minimum abbreviation width with offset is %d", minAbbrevWidthOffset));
		}
		// When text is left over on the right, a second call cuts that end as well.
		if ((offset + maxWidth - abbrevMarker.length()) < str.length()) {
			// The inner call uses offset 0. For length 20, offset 10 and width 10, this gives
			// "...", the four characters from index 10, then "...": 10 in all.
			return abbrevMarker + abbreviate(str.substring(offset), abbrevMarker, maxWidth - abbrevMarker.length());
		}
		// The result keeps the last maxWidth minus marker length characters, after one leading
		// marker.
		return abbrevMarker + str.substring(str.length() - (maxWidth - abbrevMarker.length()));
	}

	/**
	 * Checks if a CharSequence is empty ("") or null.
	 *
	 * @param cs the CharSequence to check, may be null
	 * @return {@code true} if the CharSequence is empty or null
	 */
	public static boolean isEmpty(final CharSequence cs) {
		// Text of only spaces is not empty here; isWhitespace is the check for that.
		return cs == null || cs.length() == 0;
	}

	/**
	 * Checks if a CharSequence consists of whitespace only.
	 *
	 * @param cs the CharSequence to check, may be null
	 * @return {@code false} if the CharSequence is null, {@code true} if it is empty or whitespace
	 */
	public static boolean isWhitespace(final CharSequence cs) {
		// Null gives false here, while an empty sequence gives true.
		if (cs == null) {
			return false;
		}
		final int strLen = cs.length();
		for (int i = 0; i < strLen; i++) {
			// Character.isWhitespace excludes the non-breaking space, so text made only of U+00A0
			// gives false.
			if (!Character.isWhitespace(cs.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
