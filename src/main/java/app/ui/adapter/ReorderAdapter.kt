/*
 * Shows a paged list of past orders with a loading row, and lets the user open an order's details
 * or a support chat. The adapter extends LoadMoreAdapter, is given REORDER_DIFF_CALLBACK, and
 * supplies the create and bind hooks for item rows and the loading row. ReorderViewHolder fills
 * each row from a ReorderOrder: store image and name, status style, order code, last update time,
 * fulfilment type, total paid, up to two items and earned points. LoadingViewHolder reflects
 * currentLoadState. The constructor's messagingVariant decides which support chat the help link
 * opens.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.analytics.OrderStatusStyles
import app.binding.OrderHistoryListItemBinding
import app.binding.ProgressDialogBinding as ProgressBarBinding
import app.callbacks.DebouncedClickListener
import order.FulfillmentType
import zendesk.ZendeskSupport as ZendeskHelper
import app.util2.CommonUtils
import com.bumptech.glide.Glide
import com.freshchat.consumer.sdk.Freshchat
import data.resource.Status
import java.math.RoundingMode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.reordering_models.ReorderBase
import tech.renlerex.shopx.data.models.reordering_models.ReorderItem
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder
import tech.renlerex.shopx.ui.activities.OrderHistoryDetailsActivity

class ReorderAdapter(val messagingVariant: String) : LoadMoreAdapter<ReorderBase>(ReorderOrder.REORDER_DIFF_CALLBACK) {
    /**
     * Every data row reports the same type, 0.
     */
    override fun getItemType(position: Int) = 0

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: OrderHistoryListItemBinding = OrderHistoryListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReorderViewHolder(binding)
    }

    override fun createLoadingViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val loadingBinding: ProgressBarBinding = ProgressBarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadingViewHolder(loadingBinding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val reorderViewHolder = holder as ReorderViewHolder
        // The item is cast from ReorderBase to a nullable ReorderOrder. A null item leaves the
        // row's views unchanged, because bind does nothing for null.
        val reorder = getItem(position) as ReorderOrder?
        reorderViewHolder.bind(reorder)
    }

    override fun bindLoadingState(holder: RecyclerView.ViewHolder, position: Int) {
        val loadingViewHolder = holder as LoadingViewHolder
        // Passes the adapter's current load state to the loading row.
        loadingViewHolder.updateNetworkStatus(currentLoadState()!!)
    }

    inner class LoadingViewHolder(private var binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The bar is hidden first, so any state other than LOADING ends with it hidden. While
         * LOADING it is shown unless the loading row sits at adapter position 0. ERROR shows a
         * short toast instead.
         */
        fun updateNetworkStatus(networkStatus: Status) {
            binding.progressBar.setVisibility(View.GONE)

            if (networkStatus == Status.LOADING && bindingAdapterPosition != 0) {
                binding.progressBar.setVisibility(View.VISIBLE)
                binding.progressBar.animate()
            } else if (networkStatus == Status.ERROR) {
                Toast.makeText(itemView.context, "Network Error", Toast.LENGTH_SHORT).show()
                binding.progressBar.setVisibility(View.GONE)
            }
        }
    }

    inner class ReorderViewHolder(private var binding: OrderHistoryListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(reorder: ReorderOrder?) {
            // A null order is skipped entirely, so a recycled row keeps its previous content.
            if (reorder != null) {
                loadStoreImage(reorder.store?.storeImage)
                binding.tvStoreName.text = reorder.store?.name
                bindOrderStatus(reorder.orderStatus)
                binding.orderDetailsContainer.orderIdText.text = reorder.orderCode
                binding.orderDetailsContainer.lastUpdatedText.text = CommonUtils.formatDateTime(reorder.lastUpdatedAt)
                bindOrderType(reorder.orderType)
                bindPriceAndStore(reorder)
                bindFirstTwoItems(reorder.reorderingItems)
                bindEarnedPoints(reorder.earnedPoints)
                setupClickListeners(reorder)
            }
        }

        /**
         * The image path is appended to a fixed base address. The grey_w color is shown while the
         * image loads and when loading fails.
         */
        private fun loadStoreImage(imagePath: String?) {
            Glide
                .with(itemView)
                .load("https://api-core.storefront.example//$imagePath")
                .error(R.color.grey_w)
                .placeholder(R.color.grey_w)
                .into(binding.ivStoreImage);
        }

        // style entries: [0] icon drawable, [1] label string, [2] text color, [3] icon scale
        private fun bindOrderStatus(status: String?) {
            // A status with no entry in statusStyleMap, including null, leaves the icon and label
            // untouched. The scale is read from an integer resource, converted to float, and
            // applied to the horizontal axis only.
            OrderStatusStyles.statusStyleMap()[status]?.let {
                binding.orderDetailsContainer.statusIcon.scaleX = context.getResources().getInteger(it[3]).toFloat()
                binding.orderDetailsContainer.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, it[0]))
                binding.orderDetailsContainer.statusText.setText(context.getString(it[1]))
                binding.orderDetailsContainer.statusText.setTextColor(ContextCompat.getColor(context, it[2]))
            }
        }

        private fun bindOrderType(type: String?) {
            // Only the PICKUP and DELIVERY labels are matched. Any other type, including null,
            // leaves the previous icon and text in place.
            if (type == FulfillmentType.PICKUP.label) {
                binding.orderDetailsContainer.typeIcon.setImageDrawable(CommonUtils.getDrawable(context, R.drawable.ic_shopping_bag_christalle))
                binding.orderDetailsContainer.typeText.text = context.getString(R.string.pickup_order_history)
            } else if (type == FulfillmentType.DELIVERY.label) {
                binding.orderDetailsContainer.typeIcon.setImageDrawable(CommonUtils.getDrawable(context, R.drawable.ic_delivery_christalle))
                binding.orderDetailsContainer.typeText.text = context.getString(R.string.delivery)
            }
        }

        private fun bindPriceAndStore(reorder: ReorderOrder) {
            var totalPrice = reorder.totalPrice
            val isDelivery = reorder.orderType == FulfillmentType.DELIVERY.label
            // Delivery orders show the total plus deliveryFees; for example, 20.00 with fees of
            // 3.50 becomes 23.50. Pickup orders show totalPrice alone.
            if (isDelivery && totalPrice != null) {
                totalPrice = totalPrice.add(reorder.deliveryFees)
            }
            // With no total the text is cleared and no currency symbol is appended.
            if (totalPrice == null) {
                binding.tvTotalPaid.text = ""
                return
            }
            // A scale above 0 after stripTrailingZeros means the value has a non-zero fractional
            // part, which is then shown with exactly two decimals. For example, 12.345 rounds
            // half-even to 12.34, and 12.5 becomes 12.50. A whole value keeps its own toString, so
            // 12.00 prints as 12.00 and 12 as 12.
            if (totalPrice.stripTrailingZeros().scale() > 0) {
                binding.tvTotalPaid.text = context.getString(R.string.string_with_space, totalPrice.setScale(2, RoundingMode.HALF_EVEN).toString())
            } else {
                binding.tvTotalPaid.text = context.getString(R.string.string_with_space, totalPrice.toString())
            }
            // The currency symbol comes from the store's country code, which is null when store is
            // null.
            binding.tvTotalPaid.append(CommonUtils.getCurrencySymbol(reorder.store?.countryIsoCode))
        }

        private fun bindFirstTwoItems(reorderingItems: List<ReorderItem>?) {
            // Both lines are cleared first, so a recycled row never keeps item text from another
            // order.
            binding.tvFirstOrderItem.text = ""
            binding.tvSecondOrderItem.text = ""
            if (reorderingItems.isNullOrEmpty()) return
            if (reorderingItems.size == 1) {
                bindOrderItem(binding.tvFirstOrderItem, reorderingItems[0])
            } else {
                bindOrderItem(binding.tvFirstOrderItem, reorderingItems[0])
                bindOrderItem(binding.tvSecondOrderItem, reorderingItems[1])
                binding.tvSecondOrderItem.append("...")
            }
        }

        private fun bindOrderItem(tvOrderItem: TextView, item: ReorderItem) {
            val quantity = item.quantity
            // A null localized name becomes an empty string before it goes into the quantity
            // label.
            val name = CommonUtils.selectLocalizedText(item.enName, item.arName)
                ?: ""
            tvOrderItem.text = CommonUtils.quantityLabel(quantity, name)
        }

        private fun bindEarnedPoints(loyaltyPoints: Int) {
            // The points count is formatted for the current locale and placed into the plus_points
            // string.
            binding.tvEarnedPoints.text =
                context.getString(R.string.plus_points, AppUtils.pointsLabelForLocale(context, loyaltyPoints))
        }

        private fun setupClickListeners(reorder: ReorderOrder) {
            binding.tvHelp.setOnClickListener { view ->
                handleReorderClick(this@ReorderAdapter, this@ReorderViewHolder, reorder, view)
            }
            // Both the details area and the view-more link open OrderHistoryDetailsActivity with
            // the order id under the order_id extra. The work happens in onDebouncedClick of
            // DebouncedClickListener.
            binding.llOrderDetails.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    val intent = Intent(context, OrderHistoryDetailsActivity::class.java)
                    intent.putExtra("order_id", reorder.id)
                    context.startActivity(intent)
                }
            })
            binding.tvViewMoreItems.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    val intent = Intent(context, OrderHistoryDetailsActivity::class.java)
                    intent.putExtra("order_id", reorder.id)
                    context.startActivity(intent)
                }
            })
        }

        private fun handleReorderClick(reorderAdapter: ReorderAdapter, onActionListener: ReorderViewHolder, reorder: ReorderOrder, view: View) {
            // messagingVariant is compared with the exact string Zendesk. For that value,
            // onOrderAction runs with the order's id and code, and then the messaging screen
            // opens. Any other value opens the Freshchat conversations list.
            if (reorderAdapter.messagingVariant == "Zendesk") {
                onActionListener.onOrderAction(reorder.id, reorder.orderCode)
                ZendeskHelper.showMessaging(view.context)
            } else {
                Freshchat.showConversations(context)
            }
        }

        private fun onOrderAction(orderId: String?, orderCode: String?) {
        }

    }

}
