package c.a.a.a;

import java.io.Serializable;

/**
 * Holds a null-fallback helper; the static block builds one nested instance when the class loads.
 */
public class a_2 {
	static {
		new a_3();
	}

	/**
	 * Returns the first argument unless it is null; both null gives null.
	 */
	public static <T> T a(final T lhsObject, final T rhsDefaultObject) {
		return (lhsObject != null) ? lhsObject : rhsDefaultObject;
	}

	public static class a_3 implements Serializable {
		a_3() {
		}
	}
}
