// Stand-in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, dropped from
// current Kotlin): the view accessors it generated for layout dialog_fast_message, as used by
// FastMessageDialog.
package kotlinx.android.synthetic.main.dialog_fast_message

import android.app.Dialog

import androidx.recyclerview.widget.RecyclerView

import com.elbevex.user.R

val Dialog.recycler_content: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_content)!!
