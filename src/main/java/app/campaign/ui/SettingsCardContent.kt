/*
 * Column content for one of two settings cards, chosen by variant. The API key card lists keys
 * with revoke actions and has a form to create a key; the webhook card edits a URL, three event
 * flags and an enabled switch. Both variants reuse the same state slots as different types:
 * fieldState is a String in one and a Boolean in the other, webhookEnabledState a String or a
 * Boolean, and keysState a key list or a WebhookConfig. Each input writes straight back to its
 * MutableState, and buttons pass the current values to SettingsViewModel methods.
 */
@file:OptIn(InternalComposeApi::class)

package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.campaign.SettingsViewModel
import app.common.StringResolver
import app.components.SettingsComponents
import app.compose.callComposable
import app.ui.ExpandableCardHelper
import app.design.LocalColorKey
import app.ui.LocalTextStyleKey
import app.ui.SwitchComponent
import app.ui.TextComponent
import app.design.TextFieldComponent
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.ApiKeyInfo
import uz.ownsms.sender.data.remote.WebhookConfig

// Variant 0 renders the API key card, any other variant the webhook card.
class SettingsCardContent private constructor(
    val variant: Int,
    val urlState: MutableState<String>,
    val switchOneState: MutableState<Boolean>,
    val switchTwoState: MutableState<Boolean>,
    val fieldState: MutableState<Any?>,
    val actions: SettingsViewModel,
    val webhookEnabledState: State<*>,
    val keysState: State<*>
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Fixes variant to 1, so the webhook branch runs. fieldState and webhookEnabledState must hold
     * Booleans, because invoke casts both.
     */
    constructor(
        urlState: MutableState<String>,
        switchOneState: MutableState<Boolean>,
        switchTwoState: MutableState<Boolean>,
        fieldState: MutableState<Any?>,
        actions: SettingsViewModel,
        webhookEnabledState: MutableState<*>,
        keysState: MutableState<*>
    ) : this(1, urlState, switchOneState, switchTwoState, fieldState, actions, webhookEnabledState, keysState)

    /**
     * Takes the same parameters in a different order and fixes variant to 0. keysState must hold a
     * List<ApiKeyInfo>, fieldState a String, and webhookEnabledState a String or null.
     */
    constructor(
        actions: SettingsViewModel,
        keysState: MutableState<*>,
        urlState: MutableState<String>,
        switchOneState: MutableState<Boolean>,
        switchTwoState: MutableState<Boolean>,
        fieldState: MutableState<Any?>,
        webhookEnabledState: MutableState<*>
    ) : this(0, urlState, switchOneState, switchTwoState, fieldState, actions, webhookEnabledState, keysState)

    /**
     * The unchecked casts cover the generic List read from keysState and the MutableState<Any?>
     * cast. A slot holding the wrong type throws ClassCastException during composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        if (variant == 0) {
            // The section header receives loadApiKeys() as its action.
            SettingsComponents.sectionHeader({ -> actions.loadApiKeys() }, composer, 0)
            // Each item captures its own info, so revoking targets that key only. An empty list
            // renders no items.
            for (info in keysState.value as List<ApiKeyInfo>) {
                SettingsComponents.apiKeyItem(info, { -> actions.revokeApiKey(info) }, composer, 8)
            }
            TextComponent.text(
                text = StringResolver.resolve(R.string.settings_api_key_new, composer),
                style = composer.consume(LocalTextStyleKey.styles).titleStyle,
                composer = composer,
                changedFlags = 0,
                completeChanged = 0xfffe
            )
            // In this variant urlState holds the name of the new key rather than a URL.
            TextFieldComponent.field(
                urlState.value,
                { newValue: String -> urlState.value = newValue },
                Modifier.fillMaxWidth(),
                false,
                false,
                null,
                SettingsLabels.keyNameLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                1573296,
                12582912,
                0,
                8257464
            )
            // Both scope toggles sit side by side in one Row. switchOneState carries the send
            // scope and switchTwoState the read scope.
            callComposable(composer) { Row {
                SettingsComponents.compactToggle(
                    StringResolver.resolve(R.string.settings_api_key_scope_send, composer),
                    switchOneState.value,
                    { newValue -> switchOneState.value = newValue },
                    composer,
                    384
                )
                SettingsComponents.compactToggle(
                    StringResolver.resolve(R.string.settings_api_key_scope_read, composer),
                    switchTwoState.value,
                    { newValue -> switchTwoState.value = newValue },
                    composer,
                    384
                )
            } }
            // fieldState holds the key description here and must be a String, or this cast throws.
            TextFieldComponent.field(
                fieldState.value as String,
                { newValue: String -> fieldState.value = newValue },
                Modifier.fillMaxWidth(),
                false,
                false,
                null,
                SettingsLabels.keyDescriptionLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                1573296,
                12582912,
                0,
                8257464
            )
            TextComponent.text(
                text = StringResolver.resolve(R.string.settings_api_key_hint, composer),
                color = composer.consume(LocalColorKey.colors).mutedText,
                style = composer.consume(LocalTextStyleKey.styles).captionStyle,
                composer = composer,
                changedFlags = 0,
                completeChanged = 0xfffa
            )
            // All four values are read when the button is clicked, not at composition. They are
            // passed in order: name, send scope, read scope, description.
            ExpandableCardHelper.primaryButton(
                { ->
                    actions.createApiKey(
                        urlState.value,
                        switchOneState.value,
                        switchTwoState.value,
                        fieldState.value as String
                    )
                },
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SettingsLabels.createKeyButtonContent,
                composer,
                805306368,
                510
            )
            // In this variant webhookEnabledState holds a String or null. Null hides the whole
            // block below. A non-null string is shown under the settings_api_key_once caption
            // together with a dismiss button.
            val error = webhookEnabledState.value as String?
            if (error != null) {
                TextComponent.text(
                    text = StringResolver.resolve(R.string.settings_api_key_once, composer),
                    color = composer.consume(LocalColorKey.colors).accent,
                    style = composer.consume(LocalTextStyleKey.styles).captionStyle,
                    composer = composer,
                    changedFlags = 0,
                    completeChanged = 0xfffa
                )
                // The value field gets an empty label; its only content is the string from the
                // state.
                StringResolver.valueField(
                    label = "",
                    value = error,
                    composer = composer,
                    changedFlags = 6,
                    completeChanged = 12
                )
                // Dismissing calls dismissCreatedKey(), which is the only action wired to this
                // block.
                ExpandableCardHelper.secondaryButton(
                    { -> actions.dismissCreatedKey() },
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    SettingsLabels.dismissKeyButtonContent,
                    composer,
                    805306368,
                    510
                )
            }
        } else {
            // Both public constructors take a MutableState, so this cast holds. It gives the
            // enabled switch a place to write its new value.
            val enabledState = webhookEnabledState as MutableState<Any?>
            // The section header receives loadWebhookConfig() as its action.
            SettingsComponents.sectionHeader({ -> actions.loadWebhookConfig() }, composer, 0)
            // In this variant urlState holds the webhook URL.
            TextFieldComponent.field(
                urlState.value,
                { newValue: String -> urlState.value = newValue },
                Modifier.fillMaxWidth(),
                false,
                false,
                null,
                SettingsLabels.webhookUrlLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                1573248,
                12582912,
                0,
                8257464
            )
            // switchOneState, switchTwoState and fieldState carry the sent, delivered and failed
            // event flags, in that order.
            SettingsComponents.toggleRow(
                StringResolver.resolve(R.string.settings_webhook_event_sent, composer),
                switchOneState.value,
                { newValue -> switchOneState.value = newValue },
                composer,
                0
            )
            SettingsComponents.toggleRow(
                StringResolver.resolve(R.string.settings_webhook_event_delivered, composer),
                switchTwoState.value,
                { newValue -> switchTwoState.value = newValue },
                composer,
                0
            )
            // fieldState must be a Boolean here, unlike the String it holds on the key card.
            SettingsComponents.toggleRow(
                StringResolver.resolve(R.string.settings_webhook_event_failed, composer),
                fieldState.value as Boolean,
                { newValue -> fieldState.value = newValue },
                composer,
                0
            )

            // The label and the switch are pushed to opposite ends of a full-width row and centred
            // vertically.
            callComposable(composer) { Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextComponent.text(
                    text = StringResolver.resolve(R.string.settings_webhook_enabled, composer),
                    composer = composer,
                    changedFlags = 0,
                    completeChanged = 0x1fffe
                )
                SwitchComponent.toggle(
                    enabledState.value as Boolean,
                    { newValue: Boolean ->
                        enabledState.value = newValue
                    },
                    null,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0
                )
            } }
            // All values are read at click time. They are passed in order: URL, sent, delivered,
            // failed, enabled.
            ExpandableCardHelper.primaryButton(
                { ->
                    actions.saveWebhook(
                        urlState.value,
                        switchOneState.value,
                        switchTwoState.value,
                        fieldState.value as Boolean,
                        enabledState.value as Boolean
                    )
                },
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SettingsLabels.saveWebhookButtonContent,
                composer,
                805306368,
                510
            )
            // keysState holds a WebhookConfig or null here. The read-only secret row appears only
            // once a config is present.
            val webhook = keysState.value as WebhookConfig?
            if (webhook != null) {
                StringResolver.valueField(
                    label = StringResolver.resolve(R.string.settings_webhook_secret, composer),
                    value = webhook.secret,
                    composer = composer,
                    changedFlags = 3072,
                    completeChanged = 4,
                    readOnly = true
                )
            }
        }
    }
}
