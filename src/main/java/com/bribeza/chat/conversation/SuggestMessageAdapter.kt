/*
 * Shows suggested messages as tappable rows. setMessage loads message.one in shuffled order.
 * Tapping a row passes its displayed text to answerChecker, and on true the row is dropped while
 * message.two is empty; otherwise its text is swapped for a random entry taken out of message.two.
 * Swapped texts live in replacements, keyed by row position. reset reloads from the SuggestMessage
 * saved by the last setMessage call.
 */
package com.bribeza.chat.conversation

import TallaRex.ItemRecommendMessageBinding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.chat.data.response.SuggestMessage

import kotlin.random.Random

class SuggestMessageAdapter : RecyclerView.Adapter<SuggestMessageAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun reset() {
        setMessage(originalMessage)
    }

    private val items = mutableListOf<String>()

    class ViewHolder(val binding: ItemRecommendMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecommendMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Replacements are keyed by position, not by text; removing an item shifts later rows
        // and their keys together.
        val replacement = replacements[position]
        if (!replacement.isNullOrEmpty()) {
            binding.tvMessage.text = replacement
        } else {
            binding.tvMessage.text = items[position]
        }
        holder.binding.root.setOnClickListener {
            // With no checker set, or a false result, the tap does nothing; the checked text is
            // the replacement when one exists.
            if (answerChecker?.invoke(holder.binding.tvMessage.text.toString()) == true) {
                if (message.two.isEmpty()) {
                    items.removeAt(position)
                    // Drops the removed row's key and moves later keys up by one, e.g. {0:a, 2:b}
                    // after removing row 1 becomes {0:a, 1:b}.
                    val shifted = replacements.filterKeys { it != position }
                        .mapKeys { if (it.key > position) it.key - 1 else it.key }
                    replacements.clear()
                    replacements.putAll(shifted)
                } else {
                    // Swap the clicked suggestion for a random one from the second pool
                    message.two.randomOrNull(Random)?.let { pair ->
                        replacements[position] = pair
                        // Taking the drawn entry out of the pool stops it being drawn again; once
                        // the pool is empty, accepted taps remove rows instead.
                        message.two.remove(pair)
                    }
                }
                // Rebinding every row also refreshes the position captured by each click listener.
                notifyDataSetChanged()
            }
        }
    }

    private val replacements = mutableMapOf<Int, String>()
    private var answerChecker: ((String) -> Boolean)? = null
    fun setAnswerChecker(checker: (String) -> Boolean) {
        this.answerChecker = checker
    }

    private var message = SuggestMessage()
    private var originalMessage = SuggestMessage()

    @SuppressLint("NotifyDataSetChanged")
    fun setMessage(message: SuggestMessage) {
        this.message = message
        originalMessage = message.copy()
        items.clear()
        items.addAll(message.one)
        items.shuffle()
        notifyDataSetChanged()
    }
}
