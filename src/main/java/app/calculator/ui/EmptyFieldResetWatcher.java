/*
 * Keeps the budget screen's totals current as one field is edited. The kind picks which group
 * total to refresh, and every change then refreshes the left-out figures and the pie chart, in
 * that order.
 */
package app.calculator.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.melsafen.caculator.MonthlyBudgetPlanningCalculator;

/**
 * Watches one budget field. Kinds 13 to 16 are income, 5 to 12 essential expenses, 1 to 4
 * lifestyle expenses, 17 to 20 investments, and 21 to 23 and 0 EMIs. A field left empty is set
 * back to 0; every change updates the field's group (an income, every group, since each share is
 * of the income), then the left-out figures and the pie.
 */
public final class EmptyFieldResetWatcher implements TextWatcher {
    public final MonthlyBudgetPlanningCalculator calculator;
    public final int kind;

    public EmptyFieldResetWatcher(MonthlyBudgetPlanningCalculator calculator, int kind) {
        this.calculator = calculator;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            // The 0 is a change too, so this watcher runs again with it and does the updates.
            s.append("0");
            // The nested run started by the append has already done every update, so returning
            // here keeps them from running twice.
            return;
        }
        // The income total is updated before the four other groups, so their updates run after the
        // new income is in place.
        if (kind >= 13 && kind <= 16) {
            calculator.updateTotalIncome();
            calculator.updateTotalEssentialExpenses();
            calculator.updateTotalLifestyleExpenses();
            calculator.updateTotalEmis();
            calculator.updateTotalInvestments();
        } else if (kind >= 5 && kind <= 12) {
            calculator.updateTotalEssentialExpenses();
        } else if (kind >= 1 && kind <= 4) {
            calculator.updateTotalLifestyleExpenses();
        } else if (kind >= 17 && kind <= 20) {
            calculator.updateTotalInvestments();
        } else {
            calculator.updateTotalEmis();
        }
        // These run for every kind, always after the group totals have been refreshed.
        calculator.updateLeftOut();
        calculator.updatePieChart();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
