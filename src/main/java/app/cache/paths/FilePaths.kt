package app.cache.paths

class FilePaths {

    companion object {
        @JvmStatic
        fun toFileUrl(path: String): String {
            return "file://$path"
        }
    }

}
