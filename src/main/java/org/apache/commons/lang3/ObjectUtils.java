/*
 * Returns a value, or a fallback when it is null; the static block creates one Null instance when
 * the class is loaded.
 */
package org.apache.commons.lang3;

import java.io.Serializable;

public class ObjectUtils {
	static {
		new Null();
	}

	public static <T> T defaultIfNull(final T lhsObject, final T rhsDefaultObject) {
		return (lhsObject != null) ? lhsObject : rhsDefaultObject;
	}

	public static class Null implements Serializable {
		Null() {
		}
	}
}
