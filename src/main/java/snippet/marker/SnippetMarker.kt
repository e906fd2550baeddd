package snippet.marker

// Marker interface; declares no members.
interface SnippetMarker
