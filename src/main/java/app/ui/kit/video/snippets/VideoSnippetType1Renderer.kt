package app.ui.kit.video.snippets

import video.snippet.VideoAllControlsType1Renderer

/** The all-controls video renderer, under the name the crystal V2 renderer list uses. */
typealias VideoSnippetType1Renderer = VideoAllControlsType1Renderer
