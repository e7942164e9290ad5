// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). Expression: kept as data (operator and
// arguments); evaluate() applies get, literal and == to a feature, as layer filters need.
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

import java.util.Objects;

public class Expression {
    private final String operator;
    private final Object[] arguments;

    private Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression literal(Object value) {
        return new Expression("literal", value);
    }

    public static Expression eq(Expression compareOne, Expression compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    /** Stand-in only: the value of this expression for the feature. */
    public Object evaluate(Feature feature) {
        switch (operator) {
            case "get":
                JsonElement e = feature.getProperty((String) arguments[0]);
                if (e == null || !e.isJsonPrimitive()) return null;
                JsonPrimitive p = e.getAsJsonPrimitive();
                return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsNumber() : p.getAsString();
            case "literal":
                return arguments[0];
            default: // "=="
                Object a = ((Expression) arguments[0]).evaluate(feature);
                Object b = ((Expression) arguments[1]).evaluate(feature);
                if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
                return Objects.equals(a, b);
        }
    }

    @Override
    public String toString() {
        if (operator.equals("literal")) {
            return arguments[0] instanceof String ? "\"" + arguments[0] + "\"" : String.valueOf(arguments[0]);
        }
        StringBuilder s = new StringBuilder("[\"").append(operator).append('"');
        for (Object argument : arguments) {
            s.append(", ").append(argument instanceof String ? "\"" + argument + "\"" : argument);
        }
        return s.append(']').toString();
    }
}
