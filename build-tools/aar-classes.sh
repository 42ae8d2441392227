#!/usr/bin/env bash
# Puts the classes of every AAR dependency (copied to $1 by maven-dependency-plugin) into $2,
# so that they are on both the compile and the test class path: Maven cannot unpack AARs itself.
set -euo pipefail
aars=$1 out=$2
mkdir -p "$out"
shopt -s nullglob
for aar in "$aars"/*.aar; do
    tmp=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        # unzip exits 11 when a jar has no META-INF to leave out (or no Kotlin module to keep).
        # The Kotlin module files stay: without them Kotlin sees no top-level functions.
        [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]; } \
            && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" || [ $? -eq 11 ]; }
    done
    rm -rf "$tmp"
done
