/*
 * Receives each contact whose selected flag the adapter has changed.
 */
package app.contacts

import app.uimodel.ContactUiModel

interface ContactHandler {
  fun onContactSelected(contact: ContactUiModel)
}
