/*
 * State shared by the player and its notifiers: whether ready messages may go out, and the handler
 * on the player's looper that carries them.
 */
package app.playback;

import android.os.Handler;
import android.os.Looper;

public final class PlayerState {

	public volatile boolean dispatchEnabled;
	public final MessageHandler handler;

	public PlayerState( Looper looper, Handler.Callback callback ) {
		this.handler = new MessageHandler( looper, callback );
	}

	/** A Handler that also sends an empty message by its what code alone. */
	public static final class MessageHandler extends Handler {

		MessageHandler( Looper looper, Handler.Callback callback ) {
			super( looper, callback );
		}

		public boolean sendMessage( int what ) {
			return sendEmptyMessage( what );
		}
	}
}
