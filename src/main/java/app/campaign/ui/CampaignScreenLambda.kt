/*
 * One class carries two unrelated composable bodies, and the mode set by the public constructor
 * that was called decides which one runs. Mode 0 shows CampaignMessagesSection with a list,
 * labels, a filter, paging flags and callbacks. Mode 1 lays out a text field and adds the
 * selection toolbar, the handles and the cursor handle. The fields are shared between the modes,
 * and invoke casts them back by mode. The suppressions let this code reach internal Compose text
 * declarations.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.campaign.ui

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.SelectionToolbarAndHandles
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import uz.ownsms.sender.data.remote.CampaignDetail
import x.k_2

/**
 * Every field except mode and lineLimit means something different in each mode. The casts in
 * invoke are unchecked, so each constructor must put its arguments in the slots the matching
 * branch expects.
 */
public class CampaignScreenLambda private constructor(
  private val mode: Int,
  private val itemsOrManager: Any?,
  private val labelsOrState: Any?,
  private val filterOrValue: Any?,
  private val firstFlag: Boolean,
  private val secondFlag: Boolean,
  private val loadMoreOrOffsetMapping: Any?,
  private val refreshOrDensity: Any?,
  private val callback: Any?,
  private val lineLimit: Int,
) {
  /**
   * In mode 0, hasMore goes to firstFlag and loading goes to secondFlag. lineLimit is unused and
   * set to 0.
   */
  public constructor(
    items: List<CampaignDetail>,
    labels: Map<String, String>,
    filter: String,
    hasMore: Boolean,
    loading: Boolean,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onSelect: (CampaignDetail) -> Unit,
  ) : this(0, items, labels, filter, hasMore, loading, onLoadMore, onRefresh, onSelect, 0)

  /**
   * The slot order differs from the parameter order here. value goes to filterOrValue,
   * showHandleAndMagnifier to firstFlag, readOnly to secondFlag, offsetMapping and density to the
   * two following slots, and onTextLayout to callback.
   */
  public constructor(
    manager: TextFieldSelectionManager,
    state: LegacyTextFieldState,
    showHandleAndMagnifier: Boolean,
    readOnly: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
    density: Density,
    lineLimit: Int,
  ) : this(1, manager, state, value, showHandleAndMagnifier, readOnly, offsetMapping, density, onTextLayout, lineLimit)

  @Suppress("UNCHECKED_CAST")
  @Composable
  public operator fun invoke() {
    // Any mode other than 0 takes the text field branch, but only 0 and 1 can come from the public
    // constructors.
    if (mode == 0) {
      CampaignMessagesSection(
        itemsOrManager as List<CampaignDetail>,
        labelsOrState as Map<String, String>,
        filterOrValue as String,
        firstFlag,
        secondFlag,
        loadMoreOrOffsetMapping as () -> Unit,
        refreshOrDensity as () -> Unit,
        callback as (CampaignDetail) -> Unit,
      )
    } else {
      val state = labelsOrState as LegacyTextFieldState
      // The Layout has no children. Its measure policy gets the field state, the layout callback,
      // the current value, the offset mapping, the density and lineLimit.
      Layout(
        content = {},
        measurePolicy = k_2(
          state,
          callback as (TextLayoutResult) -> Unit,
          filterOrValue as TextFieldValue,
          loadMoreOrOffsetMapping as OffsetMapping,
          refreshOrDensity as Density,
          lineLimit,
        ),
      )
      val manager = itemsOrManager as TextFieldSelectionManager
      // The toolbar and selection handles are shown only during a selection, when the layout
      // coordinates exist and are attached, and showHandleAndMagnifier is set.
      SelectionToolbarAndHandles(
        manager,
        state.handleState == HandleState.Selection &&
          state.layoutCoordinates != null &&
          state.layoutCoordinates!!.isAttached &&
          firstFlag,
      )
      // The cursor handle is shown only in the Cursor handle state, when the field is not
      // read-only and showHandleAndMagnifier is set.
      if (state.handleState == HandleState.Cursor && !secondFlag && firstFlag) {
        TextFieldCursorHandle(manager)
      }
    }
  }
}
