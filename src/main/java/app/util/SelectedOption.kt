package app.util

/**
 * Pairs an index with a selected object. Both can be read from outside but set only inside the
 * class.
 */
class SelectedOption(index: Int, selectedObject: Any){
    var index = 0
        private set
    var selectedObject: Any
        private set
    init {
        this.index = index
        this.selectedObject = selectedObject
    }
}
