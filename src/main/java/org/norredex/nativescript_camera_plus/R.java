package org.norredex.nativescript_camera_plus;

public final class R {

	private R() {}

	public static final class xml {
		public static final int provider_paths = 2131820545;
		private xml() {}
	}
	
}
