/*
 * Shows a follow-the-store prompt whose views are inflated only when the view is attached; until
 * then the binding stays null. On attach, the subtitle is built from three strings, with the
 * middle one in bold dark text, and taps on the two layouts go to the listener's onFollow and
 * onDismiss. Callers attach a listener with the chainable setListener. showFollowingState later
 * swaps the subtitle and title, restyles the follow layout and calls hide on the icon.
 */
package followstoredialog

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.FollowStoreDialogBinding
import app.payment.hide
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseCustomView

class FollowStoreDialogView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCustomView(context, attrs) {

    private fun bindViews(context: Context?) {

        // Without a context nothing is inflated, so binding stays null and every later binding?.
        // call does nothing.
        context?:return

        binding = FollowStoreDialogBinding.inflate(LayoutInflater.from(context), this, true)

        // f and e wrap only the middle string, so Html.fromHtml makes that phrase bold in #1C1C1E
        // while the outer strings keep the default style.
        val f = " <font color='#1C1C1E'> <b> "
        val e = " </b> </font> "

        val text = Html.fromHtml(
            context.getString(R.string.get_follower_points) +
                    f +
                    context.getString(R.string.followers_only) +
                    e +
                    context.getString(R.string.with_every_order)
        )

        binding?.layoutB?.setOnClickListener {
            onFollowClicked(it)
        }

        binding?.layoutA?.setOnClickListener {
            onDismissClicked(it)
        }

        binding?.textSubtitle?.text = text
    }

    private fun onFollowClicked(view: View) {
        listener?.onFollow()
    }

    private fun onDismissClicked(view: View) {
        listener?.onDismiss()
    }

    private var binding: FollowStoreDialogBinding? = null

    private var listener: FollowStoreDialogListener? = null

    /**
     * Returns this so the listener can be set in the same expression that creates the view.
     */
    fun setListener(listener: FollowStoreDialogListener): FollowStoreDialogView {
        this.listener = listener
        return this
    }

    /**
     * Called before onAttached, binding is still null and the apply block is skipped.
     */
    fun showFollowingState() {

        val f = " <font color='#1C1C1E'> <b> "
        val e = " </b> </font> "

        val text =
            Html.fromHtml(
                context.getString(R.string.enjoy_capital_start) +
                        f +
                        context.getString(R.string.followers_only) +
                        e +
                        context.getString(R.string.extra_points_with_every_order)
            )

        binding?.apply {
            textSubtitle.text = text

            layoutB.background = ContextCompat.getDrawable(
                context,
                R.drawable.rectangle_4radius_stroke_1dp_primary_a_round_corners
            )

            ivIcon.hide()

            textTitle.apply {
                this.text = context.getString(R.string.following)
                setTextColor(ContextCompat.getColor(context, R.color.primary_a))
            }
        }

    }

    /**
     * Binding happens here rather than in the constructor, so setListener can be called first.
     */
    override fun onAttached() {
        bindViews(context)
    }

}
