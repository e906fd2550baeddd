package app.ui.kit.video.snippets

/** The all-controls video renderer, under the name the crystal V2 renderer list uses. */
typealias VideoSnippetType1Renderer = video.snippet.VideoAllControlsType1Renderer
