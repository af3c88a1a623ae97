/*
 * Builds a row in code, a minus button, a number field and a plus button, and keeps the int amount
 * in step with the field. The buttons and setAmount only write text; afterTextChanged is the one
 * place that parses it, clamps it to 1..goods_storage, stores it and tells the listener, so typed
 * and clicked changes take the same path.
 */
package com.TalteVo.control.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Quantity control "- amount +": the amount stays between 1 and the stock (goods_storage); every
 * change is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    /**
     * Defaults to 1, so until setGoods_storage is called the plus button does nothing.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener listener;
    private final Button btnDecrease;
    private final Button btnIncrease;
    private final EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinEms(2);
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(btnDecrease);
        addView(etAmount);
        addView(btnIncrease);
        // Written before the text watcher is attached, so this first 1 is not reported.
        etAmount.setText(String.valueOf(amount));
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public void setAmount(int amount) {
        // Only writes text; the watcher clamps and stores it, e.g. setAmount(0) is rewritten to 1.
        etAmount.setText(String.valueOf(amount));
    }

    /** The stock; the amount cannot go above it. */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // A lower stock pulls the amount down with it, e.g. amount 5 and stock 3 give 3.
        if (amount > goods_storage) {
            setAmount(goods_storage);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease && amount > 1) {
            setAmount(amount - 1);
        } else if (v == btnIncrease && amount < goods_storage) {
            setAmount(amount + 1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is left alone and amount keeps its last value, so the user can clear it
        // while typing.
        if (s.length() == 0) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Text that does not fit an int counts as the largest value, so it clamps to the
            // stock.
            value = Integer.MAX_VALUE;
        }
        int bounded = Math.max(1, Math.min(value, goods_storage));
        if (bounded != value) {
            // This setText runs the watcher again with the bounded value, which then passes;
            // returning stops the out-of-range value being stored or reported.
            setAmount(bounded);
            return;
        }
        amount = value;
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
