/*
 * Holds a shared PlayerState and signals readiness to its handler, gated by the state's
 * dispatchEnabled flag at call time.
 */
package app.playback;

public final class StateNotifier {

	public final PlayerState state;

	public StateNotifier(PlayerState state) {
		this.state = state;
	}

	/** Sends message 2 through the state's handler when dispatching is enabled. */
	public final void dispatchReady() {
		final PlayerState state = this.state;

		if( state.dispatchEnabled )
			state.handler.sendMessage( 2 );
	}
}
