/*
 * Shows a list of contacts from which the user can pick up to selectionSize entries, and remembers
 * the picks oldest first in selectedContacts. Each row is styled by one of five states chosen in
 * bindItem. It is then filled with the name, the number and either the provider photo or the
 * name's first two letters. A tap goes to toggleSelection, which flips the item's isSelected flag,
 * evicts the oldest pick at the limit, reports each changed contact to the ContactHandler and
 * redraws all rows so the dimming of unpicked rows follows the count.
 */
package app.contacts

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.analytics.setGone
import app.analytics.setInvisible
import app.analytics.setVisible
import app.binding.ContactItemBinding2 as ContactItemBinding
import app.util2.CommonUtils
import app.uimodel.ContactUiModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter
import java.io.ByteArrayInputStream

// The item_contact binding names its views text, secondary, tertiary, quaternary and image.
private val ContactItemBinding.primaryText get() = text
private val ContactItemBinding.secondaryText get() = secondary
private val ContactItemBinding.tertiaryText get() = tertiary
private val ContactItemBinding.quaternaryText get() = quaternary
private val ContactItemBinding.avatarImage get() = image

class ContactAdapter(
    private val contactHandler: ContactHandler,
    private val selectionSize: Int
) : BaseBindingAdapter<ContactUiModel>() {

    /**
     * Picks in the order they were made. Its first element is the one evicted when a new pick
     * would exceed selectionSize, and its size decides whether unpicked rows are dimmed.
     */
    private val selectedContacts = mutableListOf<ContactUiModel>()

    override fun createBinding(parent: ViewGroup, viewType: Int): ContactItemBinding {
        val inflater = LayoutInflater.from(parent.context)
        return ContactItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ViewDataBinding, i: Int) {
        if (binding !is ContactItemBinding) return

        val item = getItem(i)

        // The listener captures this row's item, so it is set again on every bind. Customer
        // numbers ignore taps, and already sent contacts only show a toast.
        binding.root.setOnClickListener { view ->
            if (item.isCustomerNumber) return@setOnClickListener

            if (!item.isSent)
                toggleSelection(item)
            else {
                view.context?.let { CommonUtils.showShortToast(it, R.string.msg_jalrotia_already_sent) }
            }
        }

        // Cleared first because rows are recycled and only the sent state sets a background, so a
        // grey row would otherwise carry over into other states.
        binding.root.background = null
        // Branch order sets priority: a customer number wins over sent, and sent wins over
        // selected. Example: with selectionSize 3 and three picks, every other row falls to
        // bindUnselected at half opacity, yet it stays tappable because a fourth pick evicts the
        // oldest.
        when {
            item.isCustomerNumber -> bindUnavailable(binding)
            item.isSent -> bindSentState(binding)
            item.isSelected -> bindSelected(binding)
            selectedContacts.size == selectionSize -> bindUnselected(binding)
            else -> bindDefault(binding)
        }

        binding.primaryText.text = item.name
        binding.secondaryText.text = item.number

        // Without a contact photo the initials are shown instead
        val bitmap = if (item.id.isNotEmpty()) loadContactPhoto(item.id, binding.root.context) else null
        // Both branches set the image and the initials' visibility, so a recycled row never keeps
        // another contact's photo.
        if (bitmap == null) {
            binding.avatarImage.setImageResource(R.drawable.layout_image_placeholder)
            binding.tertiaryText.apply { setVisible() }.text = item.nameFirstTwoLetter
        } else {
            binding.tertiaryText.setGone()
            binding.avatarImage.setImageBitmap(bitmap)
        }
    }

    /**
     * Customer-number rows are dimmed and have no checkbox, matching the click listener that
     * ignores them.
     */
    private fun bindUnavailable(binding: ContactItemBinding) {
        binding.root.alpha = 0.5f
        binding.primaryText.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
        binding.checkBox.setGone()
        binding.quaternaryText.setInvisible()
    }

    private fun bindUnselected(binding: ContactItemBinding) {
        binding.root.alpha = 0.5f
        binding.primaryText.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
        binding.checkBox.apply { setVisible() }.isChecked = false
        binding.quaternaryText.setInvisible()
    }

    private fun bindSelected(binding: ContactItemBinding) {
        binding.root.alpha = 1.0f
        binding.primaryText.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_bold)
        binding.checkBox.apply { setVisible() }.isChecked = true
        binding.quaternaryText.setInvisible()
    }

    /**
     * The only state that shows quaternaryText and a grey background; the checkbox is removed
     * because sent contacts cannot be picked.
     */
    private fun bindSentState(binding: ContactItemBinding) {
        binding.root.alpha = 0.5f
        binding.root.background = ColorDrawable(ContextCompat.getColor(binding.root.context, R.color.grey_7))
        binding.primaryText.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
        binding.checkBox.setGone()
        binding.quaternaryText.setVisible()
    }

    private fun bindDefault(binding: ContactItemBinding) {
        binding.root.alpha = 1.0f
        binding.primaryText.typeface = ResourcesCompat.getFont(binding.root.context, R.font.font_regular)
        binding.checkBox.apply { setVisible() }.isChecked  = false
        binding.quaternaryText.setInvisible()
        binding.quaternaryText.setInvisible()
    }

    // Reads the contact's photo blob from the contacts provider, or null if it has none
    private fun loadContactPhoto(contactId: String, context: Context): Bitmap? {
        // An empty result set gives null, and so do bytes that decodeStream cannot decode; both
        // lead to the initials fallback in bindItem.
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong())
        val photoUri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
        val cursor = context.contentResolver.query(photoUri, arrayOf(ContactsContract.Contacts.Photo.PHOTO), null, null, null) ?: return null

        // use closes the cursor on every path, including when decoding throws.
        return cursor.use {
            if (it.moveToFirst()) {
                val data = it.getBlob(0)
                BitmapFactory.decodeStream(ByteArrayInputStream(data))
            } else null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleSelection(contact: ContactUiModel) {
        when {
            contact.isSelected -> {
                contact.isSelected = false
                selectedContacts.removeIf { isSameContact(contact, it) }
            }

            !contact.isSelected -> {
                contact.isSelected = true
                // At the limit the oldest selection is dropped
                if (selectedContacts.size >= selectionSize) {
                    // removeFirst needs a non-empty list, so this relies on selectionSize being at
                    // least 1. The evicted contact is reported so the handler sees it deselected.
                    val dropped = selectedContacts.removeFirst()
                    dropped.isSelected = false
                    contactHandler.onContactSelected(dropped)
                }
                selectedContacts.add(contact)
            }
        }

        // Fires for the tapped contact in both branches, after any eviction report.
        contactHandler.onContactSelected(contact)

        // Every row is rebound because reaching or leaving the limit changes the styling of all
        // unpicked rows.
        notifyDataSetChanged()
    }

    /**
     * Uses equals, so removeIf drops every stored entry that equals the contact.
     */
    private fun isSameContact(contact: ContactUiModel, savedContact: ContactUiModel) = savedContact == contact
}
