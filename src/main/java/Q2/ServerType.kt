package Q2

import app.campaign.ui.ServerType

object ServerTypeList {
    val types = ServerType.entries
}
