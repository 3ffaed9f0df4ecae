#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks each AAR that Maven copied to target/aar: its classes go
# to target/classes (test AARs: target/test-classes), its resources to aapt, which makes R for the
# app and for each library, and packs the resources Robolectric reads (target/resources.ap_).
set -euo pipefail
shopt -s nullglob
root=$(cd "$(dirname "$0")" && pwd)
cd "$root"
res=()
packages=()
for kind in main test; do
    classes=target/classes
    [ $kind = test ] && classes=target/test-classes
    mkdir -p "$classes"
    for aar in target/aar/$kind/*.aar; do
        dir=target/aar/unpacked/$(basename "$aar" .aar)
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$root/$aar")
        if [ -f "$dir/classes.jar" ]; then
            (cd "$classes" && jar xf "$root/$dir/classes.jar")
        fi
        if [ $kind = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
