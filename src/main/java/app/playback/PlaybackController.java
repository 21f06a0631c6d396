/*
 * Contract for attaching and reading back a listener and reporting duration; non-live unless
 * overridden.
 */
package app.playback;

import media.PlaybackListener;

public interface PlaybackController {

	void attach( PlaybackListener listener );

	PlaybackListener getListener();

	long getDuration();

	default boolean isLive() {
		return false;
	}
}
