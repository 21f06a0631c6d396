/*
 * Immutable bundle of a sample source, a start position and a playback speed, fixed at
 * construction and read through public final fields.
 */
package app.playback;

import source.SampleSource;

public final class PlaybackParams {

	public final SampleSource source;
	public final long positionUs;
	public final float speed;

	public PlaybackParams(
		SampleSource source,
		long positionUs,
		float speed,
		boolean wantsReconnect,
		long captureStartUs ) {
		this.source = source;
		this.positionUs = positionUs;
		this.speed = speed;
	}
}
