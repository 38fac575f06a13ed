#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into target/aars (their classes into
# target/classes or target/test-classes) and compiles the app's and the libraries' resources
# with aapt into R sources and target/resources.ap_, which Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
res_args=()
unpack() { # $1 = folder of copied AARs, $2 = class output folder
    local aar dir jar
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar-unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
        rm -f "$aar"
    done
}
rm -rf "$target/aar-unpacked"
unpack "$target/aars/main" "$target/classes"
main_res=("${res_args[@]}")
unpack "$target/aars/test" "$target/test-classes"
res_args=("${main_res[@]}")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" \
    -J "$gen" \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.core:androidx.recyclerview:com.bumptech.glide \
    -F "$target/resources.ap_"
