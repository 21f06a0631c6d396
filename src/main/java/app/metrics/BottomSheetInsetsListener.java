/*
 * Holds a view in place on screen while the window insets animate, then lets it move. k records
 * the view's screen Y. m reads the Y again and sets translationY to the difference, which cancels
 * the jump in layout. l changes the translation while an animation of the matching type runs, and
 * j sets it back to zero. k must run before m, because m subtracts the Y that k stored.
 */
package app.metrics;

import A2.F0_2;
import A2.k0_2;
import A2.s0_2;

import D0.t_2;

import android.view.View;
import android.view.WindowInsets;

import java.util.Iterator;
import java.util.List;

public final class BottomSheetInsetsListener extends k0_2 {
    public int initialY;
    /**
     * A reused buffer for getLocationOnScreen; index 1 holds the Y coordinate.
     */
    public final int[] locationOnScreen = new int[2];
    public int translationY;
    public final View view;

    public BottomSheetInsetsListener(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void j(s0_2 animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void k() {
        View view = this.view;
        int[] location = this.locationOnScreen;
        view.getLocationOnScreen(location);
        this.initialY = location[1];
    }

    @Override
    public final F0_2 l(F0_2 insets, List list) {
        Iterator<s0_2> it = ((List<s0_2>) list).iterator();
        while (true) {
            if (it.hasNext()) {
                s0_2 animation = it.next();
                if ((animation.a.c() & WindowInsets.Type.ime()) != 0) {
                    float offset = ga.a_2.c(this.translationY, animation.a.b(), 0);
                    this.view.setTranslationY(offset);
                    // Only the first matching animation is applied; in every case the insets are
                    // returned unchanged.
                    break;
                }
            } else {
                break;
            }
        }
        return insets;
    }

    @Override
    public final t_2 m(t_2 bounds) {
        View view = this.view;
        int[] location = this.locationOnScreen;
        view.getLocationOnScreen(location);
        int i = location[1];
        // For example, if k saw a Y of 1200 and the view now sits at 800, translationY becomes
        // 400, which draws the view back where it was.
        this.translationY = this.initialY - i;
        view.setTranslationY((float) this.translationY);
        return bounds;
    }
}
