// Shrunk name of DrawablePainter's drawable callback: an invalidation bumps the painter's tick, schedules go to the main looper.
package M9

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.google.accompanist.drawablepainter.DrawablePainter

class b_2(@JvmField val a: DrawablePainter, @JvmField val b: Int) : Drawable.Callback {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun invalidateDrawable(who: Drawable) {
        a.drawInvalidateTick.intValue++
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        handler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        handler.removeCallbacks(what)
    }
}
