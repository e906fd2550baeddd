package app.location

class OrderFlowConstants {
    companion object {
    }
}
