/*
 * Base for confirmation dialogs: subclasses supply a title and a list of actions, and the shared
 * layout shows the title with up to two action buttons. A click dismisses the dialog and then
 * reports the chosen action through a ConfirmationActionViewModel scoped to the host activity. The
 * dialog returns nothing to its caller; the activity, or any fragment sharing that ViewModel,
 * observes the choice instead.
 */
package comit.braingame.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import comit.braingame.R
import comit.braingame.dialog.action.BaseDialogAction

abstract class BaseConfirmDialog : DialogFragment() {


    /**
     * Read once in onViewCreated, and only the first two entries get buttons; an empty list
     * matches no branch and leaves both buttons as inflated.
     */
    abstract val actions: List<BaseDialogAction>
    abstract val title: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.titleTV).apply {
            text = title
        }

        when {
            actions.size == 1 -> {
                actions[0].let {
                    requireView().findViewById<TextView>(R.id.fistActionTV).apply {
                        setUpActionButton(it, this)
                    }
                }
                requireView().findViewById<TextView>(R.id.secondActionTV).apply {
                    visibility = View.GONE
                }
            }
            actions.size >= 2 -> {
                actions[0].let {
                    requireView().findViewById<TextView>(R.id.fistActionTV).apply {
                        setUpActionButton(it, this)
                    }
                }
                actions[1].let {
                    requireView().findViewById<TextView>(R.id.secondActionTV).apply {
                        setUpActionButton(it, this)
                    }
                }
            }
        }
    }

    private fun setUpActionButton(action: BaseDialogAction, textView: TextView) {
        textView.apply {
            // Dismisses first and then posts to the activity-scoped ViewModel; activity!! throws
            // if the dialog is no longer attached when clicked.
            setOnClickListener {
                this@BaseConfirmDialog.dismiss()
                ViewModelProviders.of(
                    activity!!
                ).get(ConfirmationActionViewModel::class.java)
                    .onConfirmationActionClicked(action)
            }
            text = action.name
        }
    }

    companion object {
        /**
         * Just invokes the factory, so the caller constructs the instance.
         */
        fun <T : BaseConfirmDialog> newInstance(f: () -> T): T {
            return f()
        }
    }
}
