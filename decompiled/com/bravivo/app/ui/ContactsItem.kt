/*
 * Shows a card with three single-line fields bound to shared Telegram, WhatsApp and phone states,
 * plus a save button. Each keystroke writes straight into its MutableState, so whoever owns those
 * states sees edits at once and the fields recompose from them. Pressing the button launches a
 * coroutine on the supplied scope that posts the three current values to the cabinet actions
 * endpoint. On a successful reply it sets the shared message state.
 */
package com.bravivo.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.bravivo.app.network.ApiClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class ContactsItem(
    private val tgState: MutableState<String>,
    private val waState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val scope: CoroutineScope,
    private val api: ApiClient,
    private val msgState: MutableState<String>
) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    NeonCard(Modifier.fillMaxWidth()) {
      Text("Контакты по умолчанию", fontWeight = FontWeight.SemiBold)
      // The three fields differ only in their bound state and label. They share the same top
      // padding, rounded shape and neon colours.
      OutlinedTextField(
          value = tgState.value,
          onValueChange = { tgState.value = it },
          modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
          label = { Text("Telegram") },
          singleLine = true,
          shape = RoundedCornerShape(14.dp),
          colors = neonFieldColors()
      )
      OutlinedTextField(
          value = waState.value,
          onValueChange = { waState.value = it },
          modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
          label = { Text("WhatsApp") },
          singleLine = true,
          shape = RoundedCornerShape(14.dp),
          colors = neonFieldColors()
      )
      OutlinedTextField(
          value = phoneState.value,
          onValueChange = { phoneState.value = it },
          modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
          label = { Text("Телефон") },
          singleLine = true,
          shape = RoundedCornerShape(14.dp),
          colors = neonFieldColors()
      )
      Button(
          onClick = {
            scope.launch {
              // The values are read when the coroutine runs rather than at click time, so they
              // reflect the states at that moment.
              val json = JSONObject().put("sub_act", "update_contacts").put("tg", tgState.value).put("wa", waState.value).put("phone", phoneState.value)
              val path = "mobile_api.php?act=cabinet_actions"
              val resp = api.post(path, json)
              // optBoolean yields false when "ok" is missing or not a boolean. Any such reply
              // leaves msgState unchanged and shows no message.
              if (resp.optBoolean("ok")) {
                msgState.value = "Контакты сохранены"
              }
            }
          },
          modifier = Modifier.fillMaxWidth().padding(top = 6.dp)
      ) {
        Text("Сохранить")
      }
    }
  }
}
