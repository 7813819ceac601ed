package b.b.f;

/**
 * Four mutually exclusive states of a pair of flags, one for separators and one for quotes.
 */
public enum a_2 {
	EMPTY_SEPARATORS,
	EMPTY_QUOTES,
	BOTH,
	NEITHER
}
