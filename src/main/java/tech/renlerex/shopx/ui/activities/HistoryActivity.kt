/*
 * Hosts CustomerLogFragment in a container under a back icon that closes the screen.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityHistoryBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.fragments.CustomerLogFragment

class HistoryActivity : AppCompatActivity() {

  private fun onBackClick(v: View?) {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding: ActivityHistoryBinding = ActivityHistoryBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Adds the fragment only on a first start; after recreation the fragment manager restores the
    // one already added, and adding another would stack a second copy.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().add(R.id.cl_history_fragment_container, CustomerLogFragment())
        .commit()
    }
    binding.backIcon.setOnClickListener { view: View? -> onBackClick(view) }
  }
}
