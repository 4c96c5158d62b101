/*
 * Shows help questions and answers in an expandable list built from FaqContent.faqs. The map's
 * keys become the group titles, and its values become the answers under each group. onCreate must
 * fill indicatorPosition, the map and the title list before setupAdapter, because the adapter
 * receives all three when it is constructed.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import app.analytics.FaqContent
import app.analytics2.ScreenTargetNames
import app.binding.FaqActivityBinding
import app.ui.adapter.FaqExpandableListAdapter
import app.util2.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics

class FAQActivity : AppCompatActivity() {
  private lateinit var binding: FaqActivityBinding
  private lateinit var faqExpandableListAdapter: FaqExpandableListAdapter
  private lateinit var expandableListTitle: List<String>
  private lateinit var expandableListDetail: HashMap<String, List<String>>
  private var indicatorPosition = 1


  private fun setupListeners() {
    binding.backIcon.setOnClickListener { view: View -> closeActivity(view) }
    binding.expandableList.setOnGroupClickListener { parent: ExpandableListView, v: View, groupPosition: Int, id: Long -> onGroupClick(
      parent,
      v,
      groupPosition,
      id
    ) }
  }

  private fun closeActivity(view: View) {
    finish()
  }

  private fun onGroupClick(
    parent: ExpandableListView,
    v: View,
    groupPosition: Int,
    id: Long
  ): Boolean {
    parent.smoothScrollToPosition(groupPosition)
    // Returning false leaves the click unhandled, so the list still expands or collapses the group
    // after the scroll starts.
    return false
  }

  private fun setupAdapter() {
    faqExpandableListAdapter = FaqExpandableListAdapter(
      this,
      expandableListTitle, expandableListDetail, indicatorPosition
    )
    binding.expandableList.setAdapter(faqExpandableListAdapter)
  }

  /*
    Analytics
     */
  private fun logScreenView() {
    val screenEventBundle = Bundle()
    screenEventBundle.putString(
      FirebaseAnalytics.Param.SCREEN_NAME,
      ScreenTargetNames.helpScreen
    )
    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenEventBundle)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = FaqActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Arabic layouts pass -1 as the indicator position instead of the default 1.
    if (CommonUtils.isArabic()) indicatorPosition = -1
    expandableListDetail = FaqContent.faqs(this)
    // Group titles follow the key iteration order of the returned map.
    expandableListTitle = ArrayList(expandableListDetail.keys)
    logScreenView()
    setupListeners()
    setupAdapter()
  }
}
