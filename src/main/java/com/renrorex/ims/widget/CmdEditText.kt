/*
 * Turns an EditText into a terminal-style console: received output is appended through appendText,
 * appendReceived or appendLine, and inputStart marks where the user's command begins. Enter,
 * either as an editor action or as a trailing newline seen in afterTextChanged, calls sendInput,
 * which passes the text after inputStart to the listener, records it in history and cuts the view
 * back to the output. fullText keeps the last output snapshot: afterTextChanged restores it when
 * the text shrinks below inputStart, and onSelectionChanged keeps the cursor at or after its
 * length. History browsing and deletions rebuild the text from the prefix before inputStart.
 */
package com.renrorex.ims.widget

import log.Logger
import app.util.ViewUtils
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

/**
 * Terminal-like input: text before [inputStart] is read-only output,
 * text after it is the command currently being typed.
 */
class CmdEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context,attrs),
    TextWatcher {
    interface SendCmdListener {
        fun send(cmd:String)
    }


    /**
     * onTouchEvent passes a touch to the editor only when its y lies within this distance of the
     * bottom edge.
     */
    private val touchBottomMargin  = ViewUtils.dpToPx(context, 50F)

    /**
     * Cap used by appendText: if current plus new length is 50010, the first 10 characters are
     * dropped.
     */
    private val maxLength = 50000

    private var sendCmdListener:SendCmdListener? = null

    /**
     * Time of the last accepted send; sendInput ignores calls that come within 500 ms of it.
     */
    private var lastSendTime = 0L

    private val history = ArrayList<String>()
    /**
     * After addToHistory this equals history.size, one past the last entry, so the next
     * showPreviousHistory steps back to the newest command.
     */
    private var historyIndex = -1
    /**
     * Offset where the editable command starts; every reader treats -1 as 0.
     */
    private var inputStart = 0
    /**
     * Snapshot of output text set by the append methods; while it is null, onSelectionChanged does
     * no clamping.
     */
    private var fullText : String?= null

    /**
     * Captured in init from the starting textSize in pixels; applyTextScale always scales from
     * this base, never from the current size.
     */
    private var initTextSize: Float
    var mScale: Float

    init {
        addTextChangedListener (this)
        setOnEditorActionListener(object :TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // A hardware Enter key or the IME send action both send the command; returning
                // true consumes the event.
                return if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    sendInput()
                    true
                } else if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInput()
                    true
                } else {
                    false
                }
            }
        })
        initTextSize = this@CmdEditText.textSize
        mScale = 1f

    }

    fun setSendCmdListener(listener: SendCmdListener?) {
        this.sendCmdListener = listener
    }

    private fun sendInput() {
        val cur =System.currentTimeMillis()
        if (cur - lastSendTime > 500) {
            lastSendTime = cur
            val text = text.toString()
            val s = if(inputStart == -1) 0 else inputStart

            // The command is the tail after the output, e.g. text "out>ls" with inputStart 4 sends
            // "ls".
            var inputText: String = text.substring(s)
            sendCmdListener?.send(inputText)
            addToHistory(inputText)
            // Resetting to the output prefix fires afterTextChanged again, where length equals
            // inputStart, so no restore or resend happens.
            if(s > 0){
                inputText = text.substring(0,s)
                this@CmdEditText.setText(inputText)

            }else{
                this@CmdEditText.setText(null as String?)

            }


        }
    }

    private fun addToHistory(inputText: String) {
        if (history.size > 0) {
            // Only consecutive duplicates are skipped; an older equal command is still added
            // again.
            if (inputText != history[history.size - 1]) history.add(inputText)
        } else history.add(inputText)

        historyIndex = history.size
    }




    private fun appendReceived(text:String) {

        // Any partly typed command is merged into the output, because inputStart moves to the new
        // end.
        this@CmdEditText.fullText="${this@CmdEditText.text.toString()}$text"
        this@CmdEditText.inputStart = fullText?.length?:0
        this@CmdEditText.setText(fullText)

        this@CmdEditText.setSelection(inputStart)
    }


    override fun afterTextChanged(s: Editable?) {
        val cur = s?.run {
            length
        } ?:0
        //when more then text length to fix history text backspace increase
        if(cur < inputStart){
            //recovery last cmd
            this@CmdEditText.setText(fullText)
        }

        if (cur > 0 && cur > inputStart) {
            // s.delete fires afterTextChanged again on the same Editable before sendInput runs.
            if (s!!.get(s.length -1) == '\n') { // Enter key pressed
                Logger.log("actionSend---")
                s.delete(s.length -1, s.length) // auto eat the Enter key

                sendInput()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Appends to the editable command without moving inputStart, so the text can still be edited
     * before sending.
     */
    fun appendCmd(cmd:String){
        if(this@CmdEditText.isEnabled){
            this@CmdEditText.setText(this@CmdEditText.text.toString() + cmd)
            this@CmdEditText.text?.run {
                setSelection(this.length)
            }
        }


    }
    /**
     * Same flow as sendInput but with cmd appended first and no 500 ms debounce.
     */
    fun sendCmd(cmd:String){
        if(!this@CmdEditText.isEnabled)return
            var text = this@CmdEditText.text.toString() + cmd

            this@CmdEditText.setText(text)

            val s = if(inputStart == -1) 0 else inputStart

            var inputText: String = text.substring(s)
            sendCmdListener?.send(inputText)
            addToHistory(inputText)
            if(s > 0){
                inputText = text.substring(0,s)
                this@CmdEditText.setText(inputText)

            }else{
                this@CmdEditText.setText(null as String?)

            }


    }

    fun appendLine(line:String){
        // Unlike appendReceived, a newline separates the new line, and the selection is not set
        // explicitly.
        this@CmdEditText.fullText="${this@CmdEditText.text.toString()}\n$line"
        this@CmdEditText.inputStart = fullText?.length?:0
        this@CmdEditText.setText(fullText)
    }

    /**
     * Returns the characters from inputStart to the end, or null if there is no text.
     */
    fun getInputCmd():String?{
        val start = if(inputStart == -1) 0 else inputStart
        return this@CmdEditText.text?.run {
            this.subSequence(start,this.length).toString()
        }

    }



    fun appendText(text:String){

        this@CmdEditText.text?.run {
            val totalLen = this.length + text.length
            if(totalLen > maxLength){
                val rawOutStr = "${this@CmdEditText.text.toString()}$text"
                val overflowSize = totalLen-maxLength
                // Trimming from the front keeps the newest output; inputStart becomes the trimmed
                // length, so any typed command becomes output.
                fullText = rawOutStr.substring(overflowSize)
                inputStart = fullText?.length?:0
                this@CmdEditText.setText(fullText)
                this@CmdEditText.setSelection(inputStart)
            }else{
                appendReceived(text)
            }
        }
    }

    /**
     * Returns the selected text, or null if nothing is selected; either way the cursor then moves
     * to the end.
     */
    fun  getSelectedText():String?{
        var selectStr:String? = null
        if(selectionStart < selectionEnd){
                selectStr = this@CmdEditText.text?.run {
                this.subSequence(
                    selectionStart,
                    selectionEnd
                ).toString()
            }

        }

        val nPos = this@CmdEditText.text?.run {
                this.length
            }
            nPos?.let {
                this@CmdEditText.setSelection(it)
            }
        return selectStr
    }

    fun showPreviousHistory(){
        if(!this@CmdEditText.isEnabled)return
        if (history.size > 0) {
            if (historyIndex == -1) {
                historyIndex = history.size -1
                val histCmd: String = history[historyIndex]
                // Whatever was typed after inputStart is replaced by the history entry.
                var head =this@CmdEditText.text.toString().substring(0,inputStart)
                head+=histCmd
                this@CmdEditText.setText(head)
                this@CmdEditText.text?.run {
                    setSelection(this.length)
                }

            } else if (historyIndex > 0) {
                historyIndex -= 1
                val historyCmd: String = history[historyIndex]

                var head =this@CmdEditText.text.toString().substring(0,inputStart)
                head+=historyCmd
                this@CmdEditText.setText(head)
                this@CmdEditText.text?.run {
                    setSelection(this.length)
                }
            }
        }

    }
    fun showNextHistory(){
        if(!this@CmdEditText.isEnabled)return
        if (history.size > 0) {

            // At the newest entry nothing happens; the shown command is not cleared.
            if ((historyIndex != -1) && (historyIndex < history.size -1)) {
                historyIndex += 1
                val histCmd: String = history[historyIndex]
                var head =this@CmdEditText.text.toString().substring(0,inputStart)
                head+=histCmd
                this@CmdEditText.setText(head)
                this@CmdEditText.text?.run {
                    setSelection(this.length)
                }
            }

        }

    }

    fun deleteBackward() {
        if(!this@CmdEditText.isEnabled)return
        if(this@CmdEditText.text.toString().length > 0) {
                val start = selectionStart
                // Requiring selectionEnd != inputStart stops a caret at inputStart from erasing
                // the last output character.
                if ((start >= inputStart) && (inputStart != selectionEnd)) {
                    if (start < selectionEnd) {
                        this@CmdEditText.setText(text?.removeRange(start, selectionEnd))
                        setSelection(start)
                        return
                    }

                    // No range selected: one character before the caret is removed, e.g. caret 6
                    // removes index 5.
                    var oriEnd = selectionEnd
                        oriEnd--
                   this@CmdEditText.setText(text?.removeRange(oriEnd, selectionEnd))
                   this@CmdEditText.text?.run {
                        setSelection(oriEnd)
                    }

                }
        }


    }

    fun deleteForward() {
        if(!this@CmdEditText.isEnabled)return
        val totalLen = this@CmdEditText?.text.toString().length
        // Acts only when the caret lies inside the command and is not at the end, so removeRange
        // stays in bounds.
        if ((inputStart <= selectionStart) && (selectionStart < totalLen)) {
            val nPos = selectionStart
            if (selectionStart == selectionEnd) {
                this@CmdEditText.setText(text?.removeRange(selectionEnd, selectionEnd + 1))
            } else {
                this@CmdEditText.setText(text?.removeRange(selectionStart, selectionEnd))
            }

            this@CmdEditText.setSelection(nPos)
        }
    }

    fun applyTextScale(scale: Float){
        // Size is set in pixels, e.g. a 30 px base at scale 1.5 gives 45 px.
        this@CmdEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.initTextSize * scale);
        this.mScale = scale
        Logger.log(" textSize=${this@CmdEditText.textSize} =$scale  initTextSize${this.initTextSize} --- ${this.initTextSize * scale}")

    }
    /**
     * With fullText length 10, a selection 3..12 becomes 10..12 and a caret at 3 moves to 10;
     * setSelection re-enters this method with the clamped values.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        var realSelStart = selStart
        // 禁止拖动光标到inputStart以前的位置，向左滑把光标限制在inputStart处
        fullText?.run {
            val s = this.length

            if(realSelStart < s){

                if(realSelStart < selEnd){
                    setSelection(s,selEnd)
                }else {
                    setSelection(s)
                }

                realSelStart = s
            }

        }
        super.onSelectionChanged(realSelStart, selEnd)
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event!!.run {
            if(this.y > this@CmdEditText.height - touchBottomMargin)
                return super.onTouchEvent(this)
        }

        // Returning false leaves touches above the bottom band unhandled, so they neither move the
        // cursor nor open the keyboard.
        return false
    }

    fun moveCursorLeft(){
        // The limit comes from fullText length, which shadows the inputStart field here.
        var inputStart = fullText?.length?:0
        val nPos = this@CmdEditText.selectionStart - 1
        if(nPos >= inputStart){
            if(selectionStart < selectionEnd){
                this@CmdEditText.setSelection(nPos,selectionEnd)
            }else{
                this@CmdEditText.setSelection(nPos)
            }

        }

    }

    fun moveCursorRight() {
        val nPos = this@CmdEditText.selectionStart + 1
        if(nPos <= (this@CmdEditText.text?.run {
                this.length
            }?:-1)){
            // If the selection extends past the new start, its end is kept; otherwise it becomes a
            // plain caret.
            if(nPos < selectionEnd){
                this@CmdEditText.setSelection(nPos,selectionEnd)
            }else{
                this@CmdEditText.setSelection(nPos)
            }

        }
    }
}
