// Stand-in for androidx.appcompat, served only as an AAR: a plain Activity whose findViewById,
// like the library's, is not nullable.
package androidx.appcompat.app

import android.app.Activity
import android.view.View

open class AppCompatActivity : Activity() {
    /**
     * An id missing from the layout throws NullPointerException here, unlike AppCompatActivity,
     * which returns null.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!
}
