package D

import android.view.accessibility.AccessibilityManager

/** material3's accessibility/touch-exploration state Listener (private there): own, with what the callers use. */
interface u1_2 : AccessibilityManager.AccessibilityStateChangeListener, AccessibilityManager.TouchExplorationStateChangeListener
