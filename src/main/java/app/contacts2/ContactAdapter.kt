/*
 * A RecyclerView adapter that lists contacts, filters them by name or phone, and lets the user
 * pick one contact at a time. submitContacts replaces the full list in contacts and shows all of
 * it; applyFilter runs contactFilter, which builds the matching subset from a locked copy and
 * publishes it into filteredContacts, the list that backs row count and positions. Each bind
 * chooses one of five row looks from queryText, the contact's sent flag and selectedKey. A click
 * on an eligible row sets selectedKey, redraws every row and then calls onItemClicked.
 */
package app.contacts2

import android.annotation.SuppressLint
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactItemBinding
import app.util2.CommonUtils
import java.io.ByteArrayInputStream
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.Contact

class ContactAdapter(val onItemClicked: (Contact) -> Unit) :
    RecyclerView.Adapter<ContactAdapter.ContactViewHolder>(), Filterable {

    /**
     * Key of the selected contact, built as id followed by phone; null means nothing is selected,
     * and since there is one key at most one row is drawn as checked.
     */
    var selectedKey: String? = null
    /**
     * The text given to submitContacts minus its first character; any row whose phone contains it
     * is dimmed and ignores clicks.
     */
    var queryText: String? = null
        private set
    val contacts = ArrayList<Contact>()
    /**
     * Copies contacts while it is still empty, so this starts as a separate empty list.
     */
    val filteredContacts = ArrayList<Contact>(contacts)


    @SuppressLint("NotifyDataSetChanged")
    fun submitContacts(contactList: List<Contact>, text: String?) {
        // Same lock that performFiltering takes for its snapshot, so the filter never iterates a
        // list being cleared.
        synchronized(contacts) {
            contacts.clear()
            contacts.addAll(contactList)
        }
        // Shows the whole list again, dropping any earlier filter result.
        filteredContacts.clear()
        filteredContacts.addAll(contacts)
        // For example "+1234" becomes "1234"; null stays null.
        queryText = text?.drop(1)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredContacts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ContactItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind()
    }


    /**
     * Counts the full list, not the filtered rows.
     */
    val contactCount: Int
        get() = contacts.size

    private val contactFilter: Filter = object : Filter() {

        // Filter runs this on a worker thread. It reads a copy of contacts taken under the same
        // lock that submitContacts changes it under on the main thread.
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val filterString = constraint?.toString()

            val filteredList = ArrayList<Contact>()
            val snapshot = synchronized(contacts) { ArrayList(contacts) }

            // Both a null and an empty constraint return every contact.
            if (filterString.isNullOrEmpty()) {
                filteredList.addAll(snapshot)
            } else {
                for (contact in snapshot) {
                    // Name match is a case-insensitive substring test, so "lee" matches "Ana Lee";
                    // the phone match compares both sides after CommonUtils.removeSpacesAndDashes.
                    if (contact.name.lowercase().contains(filterString.lowercase())
                        || CommonUtils.removeSpacesAndDashes(contact.phone.lowercase())
                            .contains(
                                CommonUtils.removeSpacesAndDashes(filterString.lowercase())
                            )
                    ) {
                        filteredList.add(contact)
                    }
                }
            }

            val results = FilterResults()
            results.values = filteredList
            results.count = filteredList.size
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results leave the shown rows unchanged.
            results?.let {
                filteredContacts.clear()
                // The cast holds because performFiltering always stores an ArrayList of Contact.
                @Suppress("UNCHECKED_CAST")
                filteredContacts.addAll(results.values as ArrayList<Contact>)
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Runs asynchronously; the rows change only when publishResults runs.
     */
    fun applyFilter(filterString: String) {
        contactFilter.filter(filterString)
    }

    override fun getFilter(): Filter = contactFilter

    /**
     * Drops letters from the phone, then tests for a substring, so "555-1234" against "1234" is
     * true. A null customer number becomes "###", and an empty one matches every phone.
     */
    fun matchesPhone(phoneNumber: String, customerPhoneNumber: String?): Boolean {
        val filteredString = phoneNumber.filterNot { it.isLetter() }
        return filteredString.contains(customerPhoneNumber ?: "###")
    }

    inner class ContactViewHolder(private val binding: ContactItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once at creation so a recycled row can drop the grey background of a sent
         * contact or a loaded photo.
         */
        private val defaultBackground = binding.root.background
        private val defaultIcon = binding.ivIcon.drawable
        init {
            itemView.setOnClickListener {
                // NO_POSITION is returned while the row is removed or not yet laid out; indexing
                // with it would fail.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The customer's own number cannot be selected.
                if (matchesPhone(
                        filteredContacts[bindingAdapterPosition].phone,
                        queryText
                    )
                ) return@setOnClickListener
                if (!filteredContacts[bindingAdapterPosition].sent) {
                    // Checked at once; the full redraw from selectContact then keeps it checked
                    // through Case 3.
                    binding.cbSelector.isChecked = true
                    selectContact(
                        filteredContacts[bindingAdapterPosition].id + filteredContacts[bindingAdapterPosition].phone,
                        filteredContacts[bindingAdapterPosition]
                    )
                } else {
                    // Sent contacts only get a toast and are never selected.
                    binding.root.context?.let {
                        CommonUtils.showShortToast(it, R.string.msg_jalrotia_already_sent)
                    }
                }
            }

        }

        fun bind() {
            val position = bindingAdapterPosition
            val contact = filteredContacts[position]
            // Holders are recycled, so the checkbox and background are reset first; each case
            // below sets alpha itself.
            binding.cbSelector.isChecked = false
            binding.root.background = defaultBackground

            val context = binding.root.context
            // Case 1: Customer's Own Number
            if (matchesPhone(contact.phone, queryText)) {
                binding.root.alpha = 0.5f
                binding.cbSelector.visibility = View.GONE
                binding.tvName.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                binding.tvSent.visibility = View.GONE
            }
            // Case 2: Already Sent Contact
            else if (contact.sent) {
                binding.root.alpha = 0.5f
                binding.root.background = ColorDrawable(ContextCompat.getColor(context, R.color.grey_7))
                binding.cbSelector.visibility = View.GONE
                binding.tvName.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                binding.tvSent.visibility = View.VISIBLE
            }
            // Case 3: Selected Contact (Only One Selected)
            else if (contact.id + contact.phone == selectedKey) {
                binding.cbSelector.isChecked = true
                selectedKey = contact.id + contact.phone
                binding.root.alpha = 1f
                binding.tvName.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
                binding.cbSelector.visibility = View.VISIBLE
                binding.tvSent.visibility = View.GONE
            }
            // Case 4: Another Contact is Selected
            else if (selectedKey != null) {
                binding.root.alpha = 0.5f
                binding.tvName.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                binding.cbSelector.visibility = View.VISIBLE
                binding.tvSent.visibility = View.GONE
            }
            // Case 5: Default Selectable Contact
            else {
                binding.root.alpha = 1f
                binding.tvName.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                binding.cbSelector.visibility = View.VISIBLE
                binding.tvSent.visibility = View.GONE
            }

            // Bind contact data
            binding.tvName.text = contact.name
            binding.tvPhone.text = contact.phone

            // Load photo if available
            val photo = if (contact.id.isNotEmpty()) loadPhoto(contact.id) else null
            if (photo != null && contact.id.isNotEmpty()) {
                binding.tvCharacters.visibility = View.GONE
                binding.ivIcon.setImageBitmap(photo)
            } else {
                binding.ivIcon.setImageDrawable(defaultIcon)
                showInitials(contact.name)
            }
        }


        private fun loadPhoto(contactId: String): Bitmap? {
            // toLong throws NumberFormatException for an id that is not numeric.
            val contactUri = ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI,
                contactId.toLong()
            )
            val photoUri = Uri.withAppendedPath(
                contactUri,
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY
            )
            val cursor = itemView.context.contentResolver.query(
                photoUri,
                arrayOf(ContactsContract.Contacts.Photo.PHOTO),
                null,
                null,
                null
            )
            // use closes the cursor; only the first row's single column is read, and decodeStream
            // yields null for data it cannot decode, which falls back to initials.
            cursor?.use {
                if (it.moveToFirst()) {
                    val photoBlob = it.getBlob(0)
                    return BitmapFactory.decodeStream(ByteArrayInputStream(photoBlob))
                }
            }
            return null
        }

        private fun showInitials(name: String) {
            binding.tvCharacters.visibility = View.VISIBLE
            var newPhrase = ""
            // Takes the first character of at most the first two words: "Ana Maria Lee" gives
            // "AM", and " Bob" splits into an empty piece and "Bob", giving "B".
            if (name.contains(" ")) {
                val list = name.split(" ")
                for (i in list.indices) {
                    if (i < 2)
                        if (list[i].isNotEmpty())
                            newPhrase += list[i][0]
                }
            } else {
                // A one-word name gives its first letter; an empty name leaves the text empty.
                if (name.isNotEmpty()) newPhrase = name[0].toString()
            }
            binding.tvCharacters.text = newPhrase
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun selectContact(key: String, contact: Contact) {
            // Clicking the already selected contact does nothing, so onItemClicked is not
            // repeated.
            if (key == selectedKey) return
            selectedKey = key
            // Every row is redrawn so the old selection loses its check and the other rows dim as
            // Case 4.
            notifyDataSetChanged()
            onItemClicked(contact)
        }

    }

}
