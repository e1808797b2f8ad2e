package androidx.lifecycle

/** lifecycle-viewmodel-savedstate's SavedStateViewModelFactory under R8's name. */
typealias P_2 = SavedStateViewModelFactory
