package Q2

typealias ServerType = app.campaign.ui.ServerType

object ServerTypeList {
    val types = ServerType.entries
}
