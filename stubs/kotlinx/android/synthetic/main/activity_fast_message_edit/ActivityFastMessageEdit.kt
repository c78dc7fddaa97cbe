// Stand-in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, dropped from
// current Kotlin): the view accessors it generated for layout activity_fast_message_edit, as used
// by FastMessageEditActivity.
package kotlinx.android.synthetic.main.activity_fast_message_edit

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import com.elbevex.user.R

val Activity.content: EditText
    get() = findViewById<EditText>(R.id.content)!!

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)!!
