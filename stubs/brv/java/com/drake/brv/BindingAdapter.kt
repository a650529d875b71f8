// Stand-in for BRV's BindingAdapter (com.drake.brv): maps model classes to item layouts, binds rows through the layout's ViewBinding and dispatches clicks on item child views.
package com.drake.brv

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Item layout per model class, as a block of the model and its position. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickPool = LinkedHashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private var data: MutableList<Any?>? = null

    /** The rows shown; setting it replaces them all (null clears the list). */
    var models: List<Any?>?
        get() = data
        @JvmName("replaceModels")
        set(value) {
            data = value?.toMutableList()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** Appends rows after the current ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = data ?: mutableListOf<Any?>().also { data = it }
        val start = list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = data!![position] as M

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M : Any> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.javaObjectType] = block as Any?.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs [block] when a view with one of [ids] inside an item is clicked. */
    fun onClick(@IdRes vararg ids: Int, block: BindingViewHolder.(Int) -> Unit) {
        // In this stub, onClick has no click throttle, and only onFastClick has one. BRV does it
        // the other way round: its onClick ignores repeated clicks, and its onFastClick does not.
        for (id in ids) clickPool[id] = block to false
    }

    /** As [onClick], but a second click within [FAST_CLICK_INTERVAL] ms of the last one is ignored. */
    fun onFastClick(@IdRes vararg ids: Int, block: BindingViewHolder.(Int) -> Unit) {
        // In this stub, onFastClick throttles clicks. BRV's onFastClick passes every click
        // through.
        for (id in ids) clickPool[id] = block to true
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = data!![position]
        val type = model?.let { m -> typePool[m.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(m) }?.value }
            ?: throw IllegalStateException("No item layout added for model ${model?.javaClass?.name} at $position")
        return type.invoke(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, click) in clickPool) {
            val view = holder.itemView.findViewById<View>(id) ?: continue
            var last = 0L
            view.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (click.second) {
                    val now = SystemClock.elapsedRealtime()
                    if (last != 0L && now - last < FAST_CLICK_INTERVAL) return@setOnClickListener
                    last = now
                }
                click.first.invoke(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.item = data!![position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** The item layout's binding, made by the first [getBinding] call. */
        var viewBinding: ViewBinding? = null

        internal var item: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = item as M

        /** Binds the item view with the binding class [B] (its static bind(View)) once and keeps it. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }

    companion object {
        const val FAST_CLICK_INTERVAL = 500L
    }
}
