/*
 * Holds one custom permission name string as a constant.
 */
package com.zallevia.mcdzz.vivo;

public final class Manifest {
	public static final class permission {
		public static final String TT_PANGOLIN = "com.zallevia.mcdzz.vivo.openadsdk.permission.TT_PANGOLIN";
	}
}
