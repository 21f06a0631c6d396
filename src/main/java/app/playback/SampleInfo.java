/*
 * Immutable record pairing a MediaFormat with a sample index and a timestamp value, timeUs.
 */
package app.playback;

import media.MediaFormat;

public final class SampleInfo {

	public final MediaFormat format;
	public final int index;
	public final long timeUs;

	public SampleInfo(
		MediaFormat format,
		int index,
		long timeUs ) {
		this.format = format;
		this.index = index;
		this.timeUs = timeUs;
	}
}
