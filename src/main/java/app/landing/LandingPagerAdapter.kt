/*
 * Supplies a ViewPager with three fixed landing pages, each built from a string and drawable
 * resource pair, adding or removing each page's root view as the pager asks.
 */
package app.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util2.CommonUtils
import app.binding.PagerLayoutBinding
import tech.renlerex.shopx.R

class LandingPagerAdapter : PagerAdapter() {

     /**
      * First is a string resource id, second a drawable resource id; list order is page order.
      */
     private val mList: MutableList<Pair<Int, Int>> = mutableListOf()

    init {
        mList.add(Pair(R.string.landing_text1, R.drawable.ic_landing_1))
        mList.add(Pair(R.string.landing_text2, R.drawable.ic_landing_2))
        mList.add(Pair(R.string.landing_text3, R.drawable.ic_landing_3))
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val context = container.context

        val binding= PagerLayoutBinding.inflate(LayoutInflater.from(context))
        // setPosition receives the string resource id, not the page index.
        binding.setPosition(mList[position].first)
        binding.iconImage.setImageResource(mList[position].second)
        // Mirror the title for right-to-left Arabic layout
        if(CommonUtils.getAppLanguage(context) == "ar")binding.titleText.rotationY = 180f
        // The root view doubles as the page key, which isViewFromObject matches and destroyItem
        // removes.
        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return mList.size
    }
}
