package feature

import androidx.lifecycle.ViewModel
import app.config.FeatureSource

/**
 * Gives a screen the remote feature flags it reads, kept for the screen's lifetime.
 */
class FeatureViewModel(val featureSource: FeatureSource) : ViewModel()
