/*
 * Shows short toasts through the application instance, plus a helper that turns its varargs into
 * an ArrayList.
 */
package unnamed

import android.widget.Toast
import com.jallenia.power.App

object ToastUtil {
    fun showToast(msg: String) = Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()

    fun show(msg: String) = showToast(msg)
}

object ListUtil {
    fun asArrayList(vararg items: String) = arrayListOf(*items)
}
